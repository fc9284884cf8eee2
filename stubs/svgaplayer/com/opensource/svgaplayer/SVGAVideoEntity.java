// Stand-in for SVGAPlayer (not served): a parsed animation. Nothing is ever parsed here (see
// SVGAParser), so it holds nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
