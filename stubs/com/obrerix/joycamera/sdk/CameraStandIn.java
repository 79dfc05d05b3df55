/*
 * Plain stand-in for the Wi-Fi camera itself (a device, not rebuilt): it is connected unless a run
 * unplugs it, keeps its Wi-Fi name and password, and draws a plain 640x480 picture for each frame.
 */
package com.obrerix.joycamera.sdk;

import android.graphics.Bitmap;

public class CameraStandIn {
    public static boolean connected = true;
    static String ssid = "OiSee-Camera";
    static String password = "12345678";

    static final int WIDTH = 640;
    static final int HEIGHT = 480;

    /** Dark blue ground, a red block in the top-left corner and a white square that moves with n. */
    static Bitmap frame(int n) {
        int[] pixels = new int[WIDTH * HEIGHT];
        int left = (n * 8) % (WIDTH - 100);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int c = 0xFF203060;
                if (x < 80 && y < 80) {
                    c = 0xFFE02020;
                } else if (x >= left && x < left + 100 && y >= 190 && y < 290) {
                    c = 0xFFFFFFFF;
                }
                pixels[y * WIDTH + x] = c;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }
}
