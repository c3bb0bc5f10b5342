// Stands for the tooltip library's Tooltip.Gravity (R8 short name ha.f_2): which side of the anchor the tooltip goes.
package ha;

public enum f_2 {
    LEFT, RIGHT, TOP, BOTTOM, CENTER
}
