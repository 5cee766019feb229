/*
 * Holds one question's number and the text shown once answered.
 */
package com.evnera.tahminet;

public class BaseObj {
    int sira;
    String soru;
    public BaseObj(int sira,String soru){
        this.sira=sira;
        this.soru=soru;
    }
}
