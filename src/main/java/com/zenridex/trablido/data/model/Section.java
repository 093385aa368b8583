/*
 * @Data gives getters and setters; data starts as an empty list, so a section without videos has
 * no null list.
 */
package com.zenridex.trablido.data.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Section {
    private int id;
    private String title;
    private String text;
    private boolean card;
    private boolean loadMore;
    private List<Video> data = new ArrayList<>();
}
