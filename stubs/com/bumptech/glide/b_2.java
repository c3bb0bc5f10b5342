// Stands for Glide's Glide (R8 short name b_2; Glide internals are stood in): the shared image loader.
package com.bumptech.glide;

public class b_2 {
}
