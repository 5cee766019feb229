package angtrim.com.fivestarslibrary;

/**
 * Stand-in for the five-stars library's listener (the library is not served): hears a rating at
 * or over the upper bound.
 */
public interface ReviewListener {
    void onReview(int stars);
}
