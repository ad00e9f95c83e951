// Stand-in for Glide's Glide singleton: passed to the request managers.
package com.bumptech.glide;

public class Glide {
}
