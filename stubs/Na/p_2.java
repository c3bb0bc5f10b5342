// Stands for the Airship layout's icon image (R8 short name Na.p_2) that a checkable button shows in one state; it is
// StyleParam under its shipped name.
package Na;

public class p_2 extends app.layout.style.StyleParam {
}
