// Stands for the Airship layout's switch style (R8 short name Na.P_2); it is StyleSpec under its shipped name.
package Na;

public class P_2 extends app.layout.style.StyleSpec {
}
