/*
 * Holds an IP lookup result whose string fields default to empty rather than null.
 */
package com.zenridex.trablido.data.model;

import lombok.Data;

@Data
public class IPJson {
    private boolean success;
    private String countryCode = "";
    private String org = "";
    private String ip = "";
}
