// Stands for an Airship layout state action (R8 short name Na.H_2): a the key it sets. Airship never takes off here.
package Na;

public class H_2 {
    public String a;
}
