/*
 * A plain mutable holder whose four public strings stay null until assigned.
 */
package com.ps.bhaskarrajasthan.providers.pinterest;

/**
 * One pin: its image, its type ("image" or another), the link for other types and an HTML caption.
 */
public class Pin {

    public String imageUrl;
    public String type;
    public String videoUrl;
    public String caption;
}
