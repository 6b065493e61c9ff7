package com.evmevex.qysdk.Request;

/** Stand-in for the QY camera SDK (a plain stand-in). */
public class SetDrawRectRequestModel {

    public static class Point {
        private int x;
        private int y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    private final Point lefttop = new Point();
    private final Point rightbottom = new Point();

    public Point getLefttop() {
        return lefttop;
    }

    public Point getRightbottom() {
        return rightbottom;
    }
}
