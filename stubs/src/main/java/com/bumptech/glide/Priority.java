// Stand-in for Glide's com.bumptech.glide.Priority.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
