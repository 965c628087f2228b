/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.imageutil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.batik.transcoder.wmf.tosvg.WMFPainter;
import org.apache.batik.transcoder.wmf.tosvg.WMFRecordStore;

/**
 * An image decoded from bytes. Formats: 0 GIF, 1 JPEG, 2 WMF, 3 BMP, 4 PNG. Rasters go through
 * javax.imageio, WMF through Batik's WMF reader and painter. Data that can't be decoded throws.
 */
public class DecodedImage {
    private final BufferedImage image;

    public DecodedImage(byte[] data, int format) throws IOException {
        if (format == 2) {
            WMFRecordStore store = new WMFRecordStore();
            store.read(new DataInputStream(new ByteArrayInputStream(data)));
            image = new BufferedImage(Math.max(1, store.getWidthPixels()), Math.max(1, store.getHeightPixels()),
                    BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            new WMFPainter(store, 1f).paint(g);
            g.dispose();
        } else if (format == 0 || format == 1 || format == 3 || format == 4) {
            image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) {
                throw new IOException("not an image of format " + format);
            }
        } else {
            throw new IOException("unknown image format " + format);
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public Image getImage() {
        return image;
    }

    public void draw(Graphics g, int x, int y, int width, int height, ImageObserver observer) {
        g.drawImage(image, x, y, width, height, observer);
    }
}
