package com.evnorix.model;

/**
 * One cell of the "mine" grid (name and icon resource).
 */
public class Mine {
    private String name;
    private int img;

    public Mine(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
