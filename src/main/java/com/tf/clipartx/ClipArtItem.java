package com.tf.clipartx;

import java.awt.Image;

/**
 * An individual ClipArt object. It's just a wrapper of the java.awt.Image
 * with an id and a name.
 */
public class ClipArtItem {
    
    // ClipArtItem kind
    public static int KIND_OFFICE = 0;
    public static int KIND_TWO = 1;
    public static int KIND_THREE = 2;
    
    /** id for the clip-art. */
    private int id;
    
    /** name of the clip-art. */
    private String name;
    
    /** image of the clip-art */
    private Image image;
        
    /**
     * Stores the arguments as given and offers no setters. Name and image are not checked and may
     * be null.
     */
    public ClipArtItem(int id, String name, Image image){
        this.id = id;
        this.name = name;
        this.image = image;
    }
    
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }
      
}
