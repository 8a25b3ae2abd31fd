// Stand-in for the billing client's transaction details (c.b.a.a.a.o), passed with a purchase
// to the handler's a(String, o). The app reads none of its contents.
package c.b.a.a.a;

public class o {
}
