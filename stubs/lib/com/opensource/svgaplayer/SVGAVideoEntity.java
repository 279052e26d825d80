// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): the loaded animation file. There is no
// SVGA renderer; the bytes are only kept.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] mData;

    SVGAVideoEntity(byte[] data) {
        mData = data;
    }
}
