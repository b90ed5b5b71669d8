/*
 * Holds one timeline entry: an int image value and a text string, both set by the constructor and
 * readable or replaceable through plain getters and setters.
 */
package com.valmetro.happyshopping.model;

public class TimeLineModel {

    private int imageview;
    private String text;

    public int getImageview() {
        return imageview;
    }

    public void setImageview(int imageview) {
        this.imageview = imageview;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public TimeLineModel(int imageview,String message){
            this.imageview=imageview;
            this.text=message;
    }

}
