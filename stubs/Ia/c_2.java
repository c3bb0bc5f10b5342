// Stands for the Airship layout's view environment (R8 short name Ia.c_2) handed to the views of a layout. Airship never
// takes off here, so no layout makes one.
package Ia;

public class c_2 {
}
