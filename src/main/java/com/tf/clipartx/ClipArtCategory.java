package com.tf.clipartx;

/**
 * An office clip art category: the tree shows its display text, and its name is the folder of its
 * thumbnails and the archive of its images. The index, its place among the categories, is not
 * kept: the tree's order holds it.
 */
public class ClipArtCategory {
    private final String text;
    private final String name;
    private final int count;

    public ClipArtCategory( String text, String name, int index, int count ){
        this.text = text;
        this.name = name;
        this.count = count;
    }

    public String getName(){
        return name;
    }

    public int getCount(){
        return count;
    }

    public String toString(){
        return text;
    }
}
