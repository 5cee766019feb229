package angtrim.com.fivestarslibrary;

/**
 * Stand-in for the five-stars library's listener (the library is not served): hears a rating
 * under the upper bound.
 */
public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
