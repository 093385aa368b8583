/*
 * Stand-in for the ads library's rewarded-ad listener: a() the reward was earned, b() no ad was
 * ready to show.
 */
package br.kleberf65.androidutils.ads.rewarded;

public interface f {
    void a();

    void b();
}
