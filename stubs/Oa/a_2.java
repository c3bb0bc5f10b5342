// Stands for the Airship layout attribute name (R8 short name Oa.a_2): the channel and contact attribute a field's value is stored under. Airship never takes off here.
package Oa;

public class a_2 {
    public String channel;
    public String contact;
}
