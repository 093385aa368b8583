/*
 * Stand-in for the ads library's config entity under the name the app's config callback builds.
 */
package br.kleberf65.androidutils.ads.entities;

public class Ads extends b {
}
