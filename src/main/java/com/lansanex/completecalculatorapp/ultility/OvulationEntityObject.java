/*
 * Holds the texts for one ovulation table row.
 */
package com.lansanex.completecalculatorapp.ultility;

/**
 * One row of the ovulation and conception tables: the first value shows in the row's first
 * column, the second in its second. The third value is shown nowhere, so it is not kept.
 */
public class OvulationEntityObject {

    private String ovulationDateSelected;
    private String ovulationWindowStart;

    /**
     * The constructor takes three values so that callers can pass a whole row, but
     * ovulationWindowEnd is dropped.
     */
    public OvulationEntityObject(String ovulationDateSelected, String ovulationWindowStart, String ovulationWindowEnd) {
        this.ovulationDateSelected = ovulationDateSelected;
        this.ovulationWindowStart = ovulationWindowStart;
    }

    public String getOvulationDateSelected() {
        return ovulationDateSelected;
    }

    public String getOvulationWindowStart() {
        return ovulationWindowStart;
    }
}
