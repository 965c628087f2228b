package com.tf.clipartx;

import java.awt.Image;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
  * Loads clip-art images from zip archives in the local data directory
  * and from class-path resources.
  * <p>A clip-art path has the form 'archive/entry': the part before the first '/'
  * names the zip file (without '.zip') under the data directory, the rest names
  * the entry inside it.</p>
  */  
public class ClipArtLoader {
    
    /**
     * Computed once at class load from the home directory and the tfo.clipart.path property
     * (default "data"), each followed by a separator. Later property changes have no effect.
     */
    private static final String basePath = 
            com.tf.common.manager.ApplicationManager.getInstance().getHomeDirectory() + File.separator + 
            System.getProperty("tfo.clipart.path", "data") + File.separator;
    private static final String RESOURCE_PREFIX = "com/tf/clipartx/images/clipart/";
    
    private static String getBasePath(){
        return basePath;
    }    
    
    public static String getResourcePrefix(){
        return RESOURCE_PREFIX;
    }
    
    /**Returns byte data of a clip-art image stored in a local zip archive.
      *
      * @param path clip-art path of the form 'archive/entry'.
      * @return byte-array data of a clip art image, or null if it can't be read.
      */
    public static byte[] loadData(String path){
        // Null when the archive or the entry can't be read.
        return readZipEntry(getZipName(path), getEntryName(path));
    }
    
    public static String getZipName(String path){
        // "animals/cat.wmf" gives "animals.zip". A path without '/' throws
        // StringIndexOutOfBoundsException here.
        return path.substring(0, path.indexOf('/')) + ".zip";
    }
    
    public static String getEntryName(String path){
        // "animals/cat.wmf" gives "cat.wmf"; without a '/' the whole path is returned.
        return path.substring(path.indexOf('/') + 1);                
    }
    
    private static byte[] readZipEntry(String zipName, String entryName){
        ZipFile zipFile = null;        
        byte[] imageData = null;
        try{
            System.out.println(getBasePath()+zipName+entryName);
            zipFile = new ZipFile(getBasePath()+zipName);
            ZipEntry zipEntry;
            
            zipEntry = zipFile.getEntry(entryName);
            if(zipEntry == null){
                // A missing entry is raised as IOException so it takes the same null return as an
                // unreadable archive.
                throw new IOException(entryName + " not found in the zip file.");
            }
            InputStream zis = zipFile.getInputStream(zipEntry);
            // The buffer is sized from the entry's recorded size. The loop stops when the buffer
            // is full (read returns 0) or the stream ends.
            imageData = new byte[(int)zipEntry.getSize()]; 
            
            // read byte from zipinputstream         
            int length = 0;
            int offset = 0;                   
            while((length = zis.read(imageData, offset, (imageData.length-offset))) > 0)
            {
                offset += length;
            }
        }
        catch(IOException ioe){
            System.out.println("TFClipArt.getClipImageDataFromLocal()...IOException"); 
            imageData = null;
        }
        finally{
            // Closing the archive also closes the entry stream.
            try{ if(zipFile != null) zipFile.close(); } catch(IOException ioe){}
        }
        return imageData;
    }
    
    public static Image loadImage(String resourceName){
        com.tf.common.imageutil.DecodedImage img 
                = loadImageFromPath(getResourcePrefix() + resourceName);
        if(img == null){
            return null;
        }               
        return img.getImage();
    }
    
    private static com.tf.common.imageutil.DecodedImage loadImageFromPath(String path) {
        byte[] data = readResource(path);
        int imageType = getImageType(path);
        com.tf.common.imageutil.DecodedImage img = decodeImage(data, imageType);
        
        return img;
    }
        
    /**
     * Uses the same suffix-to-code mapping as ClipArtPreview.getFormatCode; keep the two in step.
     */
    public static int getImageType(String path) {
	    int type = -1;
	    int i = path.lastIndexOf('.');
	    String ext = path.substring(i + 1);

	    if (ext.equalsIgnoreCase("WMF") || ext.equalsIgnoreCase("EMF")) {
	    	// path is a metafile..
	    	type = 2;
	    } else if (ext.equalsIgnoreCase("GIF")) {
	    	type = 0;
	    } else if (ext.equalsIgnoreCase("JPG") ||
	    		   ext.equalsIgnoreCase("JPEG")) {
	    	type = 1;
	    } else if (ext.equalsIgnoreCase("BMP")) {
	    	type = 3;
	    } else if (ext.equalsIgnoreCase("PNG")) {
	    	type = 4;
	    }

	    return type;
	}
        
  	/**
  	 * Reads a resource into a byte array.
  	 * 
  	 * @param path path of the resource
  	 * @return if the reading was successful, returns the byte array of the 
  	 * resource. else null.
  	 */
	private static byte[] readResource(String path) {
	    String resourcePath = "/" + path.replace('\\', '/');
	    InputStream resourceStream = ClipArtLoader.class.getResourceAsStream(resourcePath);
	    byte[] result = null;
	    try {
	        int size = resourceStream.available();
	        byte[] temp = new byte[Math.max(size, 4096)];

	        ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
	        int i;
	        while ((i = resourceStream.read(temp)) != -1) {
		     baos.write(temp, 0, i);
	        }
	        result = baos.toByteArray();
	    } catch (Exception ie) {
		    if (com.tf.common.debug.Debug.DEBUG)System.out.println(ie.getMessage());
		    result = null;
	    } finally {
		    try { if (resourceStream != null) resourceStream.close(); } catch (IOException ioe) {}
	    }
	    return result;
	}
        
    /**
     * Any Throwable, OutOfMemoryError included, gives null, so callers only need a null check.
     */
    private static com.tf.common.imageutil.DecodedImage decodeImage(byte[] data, int type) {
    	com.tf.common.imageutil.DecodedImage img = null;
    	try {
    	    img = new com.tf.common.imageutil.DecodedImage(data, type);
    	} catch ( OutOfMemoryError e ) {
    		if (com.tf.common.debug.Debug.DEBUG)System.out.println(e.getMessage());
    	} catch (Throwable e) {
    		if (com.tf.common.debug.Debug.DEBUG)System.out.println(e.getMessage());
    	}
    	return img;
    }
        
}
