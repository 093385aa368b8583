/*
 * Stand-in for the ads library's interstitial callback: a(error), b() go on, c(shown).
 */
package br.kleberf65.androidutils.ads.intertitial;

public interface d {
    void a(String error);

    void b();

    void c(boolean shown);
}
