/*
 * Wraps the result list of SearchDetailsItem entries from a search response.
 */
package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;
import java.util.List;

public class SearchResultItem implements Serializable {

    public List<SearchDetailsItem> result;

}
