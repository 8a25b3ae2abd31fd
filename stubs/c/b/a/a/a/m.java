// Stand-in for the billing client's product listing details (c.b.a.a.a.m): the price fields the
// app reads. The stand-in store lists nothing, so it never makes one.
package c.b.a.a.a;

public class m {
    /** Price as shown to the user, e.g. "$1.99". */
    public String p;
    /** Price in micros of the currency. */
    public long o;
    /** Price as a number. */
    public Double g;
    /** ISO 4217 currency code. */
    public String f;
}
