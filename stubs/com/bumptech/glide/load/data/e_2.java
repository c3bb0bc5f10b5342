// Stands for Glide's DataFetcher (R8 short name com.bumptech.glide.load.data.e_2; Glide is not on the class path); the code only names the type.
package com.bumptech.glide.load.data;

public interface e_2 {
}
