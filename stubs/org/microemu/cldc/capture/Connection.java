/*
 * Stand-in for the phone's camera, which MicroEmulator 2.0.4 lacks. MicroEmulator's Connector
 * loads org.microemu.cldc.<scheme>.Connection for "capture://" URLs: reading the connection gives
 * one snapshot, a 160 x 120 picture this class draws (sky, sun, hill and a counter that changes
 * with every shot), as PNG bytes. The app offers the camera only when the system property
 * video.snapshot.encodings is set (e.g. -Dvideo.snapshot.encodings=encoding=png).
 */
package org.microemu.cldc.capture;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.microedition.io.InputConnection;

import org.microemu.microedition.io.ConnectionImplementation;

public class Connection implements ConnectionImplementation, InputConnection {
    private static int shots;

    public javax.microedition.io.Connection openConnection(String name, int mode, boolean timeouts) {
        return this;
    }

    public InputStream openInputStream() throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x87CEEB));
        g.fillRect(0, 0, 160, 120);
        g.setColor(new Color(0xFFD700));
        g.fillOval(110, 10, 30, 30);
        g.setColor(new Color(0x2E8B57));
        g.fillOval(-40, 70, 240, 120);
        g.setColor(Color.WHITE);
        g.drawString("snapshot " + (++shots), 10, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new ByteArrayInputStream(png.toByteArray());
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(this.openInputStream());
    }

    /**
     * close does nothing here, so the connection can still be read afterwards; a
     * javax.microedition.io connection throws IOException on I/O after close.
     */
    public void close() {
    }
}
