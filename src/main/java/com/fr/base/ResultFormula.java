package com.fr.base;

/**
 * A computed formula, with the content it was transferred to.
 */
public class ResultFormula extends Formula {
    private String transferContent;

    public ResultFormula(Formula formula) {
        super(formula.getContent());
    }

    public String getTransferContent() {
        return transferContent;
    }

    public void setTransferContent(String transferContent) {
        this.transferContent = transferContent;
    }
}
