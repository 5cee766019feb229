package com.evnera.tahminet;

/**
 * One answer slot's placement: the tile (altSira) that filled the slot (ustSira).
 */
public class YerlesimObj {
    private int altSira;
    private int ustSira;
    private boolean yerlestiMi;

    public int getAltSira() {
        return altSira;
    }

    public void setAltSira(int altSira) {
        this.altSira = altSira;
    }

    public void setUstSira(int ustSira) {
        this.ustSira = ustSira;
    }

    public void setYerlestiMi(boolean yerlestiMi) {
        this.yerlestiMi = yerlestiMi;
    }
}
