package com.tf.xcom.clipart.event;

/**
 * An event from a clip art dialog. For a chosen image it carries the image's bytes (null when they
 * could not be read), the image type code and the name.
 */
public class ClipArtEvent extends java.util.EventObject {
    private byte[] bytes;
    private int imageType;
    private String name;

    public ClipArtEvent( Object source ){
        super( source );
    }

    public ClipArtEvent( Object source, byte[] bytes, int imageType, String name ){
        super( source );
        this.bytes = bytes;
        this.imageType = imageType;
        this.name = name;
    }

    public byte[] getBytes(){
        return bytes;
    }

    public int getImageType(){
        return imageType;
    }

    public String getName(){
        return name;
    }
}
