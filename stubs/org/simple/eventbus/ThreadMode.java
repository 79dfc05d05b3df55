/*
 * Stand-in for the org.simple.eventbus library (not served by any registry): a small working
 * replacement written from the app's calls. MAIN runs a subscriber on the main thread, POST in the
 * thread that posts.
 */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN,
    POST
}
