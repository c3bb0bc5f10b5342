// Stands for Firebase's LibraryVersionComponent version extractor selector (R8 short name jb.s_2): a is which value to read (17 target SDK, 18 min SDK, 19 device type, otherwise the installer).
package jb

class s_2(@JvmField val a: Int)
