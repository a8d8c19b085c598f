/*
 * Lombok-generated accessors hold the three tables of tab-split rows parsed from a phrase zip.
 */
package com.ixvano.android.voicetranslation.versioncheck;

import java.util.List;

import lombok.Data;

@Data
public class PhraseParsedData {

    private List<String[]> phrases;
    private List<String[]> categories;
    private List<String[]> supportPhrases;

}
