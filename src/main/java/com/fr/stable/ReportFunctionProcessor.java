/*
 * Defines fixed FunctionProcessor constants that name report features for usage recording. Each
 * constant is an anonymous AbstractFunctionProcessor returning a private numeric id and a locale
 * key for its display name. Callers pass a constant to the registered plugin processor's
 * recordFunction; PageActor passes PAGE and POLY this way. The constants hold no state, so the
 * same shared instance serves every recording.
 */
package com.fr.stable;

import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.fun.impl.AbstractFunctionProcessor;

/**
 * 辅助为报表center中的各个功能点进行记录.
 */
public class ReportFunctionProcessor {

    /**
     * Ids run from 0 to 33 but are not contiguous: 3, 21, 22 and 28 are not assigned in this
     * class. Each id is used by exactly one constant below.
     */
    private static final int ID_PAGE = 0;
    private static final int ID_PAGE_SIZE_FLASE = 1;
    private static final int ID_VIEW = 2;
    private static final int ID_WRITE = 4;
    private static final int ID_PRINT_PREVIEW = 5;
    private static final int ID_FROZEN = 6;
    private static final int ID_POLY = 7;
    private static final int ID_LAYERREPORT = 8;
    private static final int ID_LAYPAGEREPORT = 9;
    private static final int ID_REPORTCOLUMN = 10;
    private static final int ID_FLASH=11;
    private static final int ID_PDF_PRINT=12;
    private static final int ID_APPLET=13;
    private static final int ID_TREE=14;
    private static final int ID_SSAS=15;
    private static final int ID_ESSBASE=16;
    private static final int ID_HANA=17;
    private static final int ID_SAP=18;
    private static final int ID_SCHEDULE = 19;
    private static final int ID_MULTI_PRIVILEGE = 20;
    private static final int ID_DATA_REPORT = 23;
    private static final int ID_EXCEL_IMPORT = 24;
    private static final int ID_MULTI_EXCEL_IMPORT = 25;
    private static final int ID_OFFLINE_WRITE = 26;
    private static final int ID_FS = 27;
    private static final int ID_EXCEL_EXPORT = 29;
    private static final int ID_PDF_EXPORT = 30;
    private static final int ID_CSV_EXPORT = 31;
    private static final int ID_IMAGE_EXPORT = 32;
    private static final int ID_WORD_EXPORT = 33;

    /**
     * Recorded by PageActor both when the page script path is requested and when the page HTML is
     * written.
     */
    public final static FunctionProcessor PAGE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_PAGE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_PagePreview";
        }
    };

    /**
     * Id 1; its locale key marks a preview with page-by-page sizing turned off, matching the
     * __bypagesize__ "false" case that PageActor checks.
     */
    public final static FunctionProcessor PAGE_SIZE_FLASE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_PAGE_SIZE_FLASE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_By-PageSize-False";
        }
    };

    /**
     * Id 2, skipping no value after PAGE_SIZE_FLASE; the next constant, WRITE, jumps to 4.
     */
    public final static FunctionProcessor VIEW = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_VIEW;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_ViewPreview";
        }
    };

    public final static FunctionProcessor WRITE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_WRITE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_WritePreview";
        }
    };

    /**
     * Id 5, the first in a run of consecutive ids that continues through SAP at 18.
     */
    public final static FunctionProcessor PRINT_PREVIEW = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_PRINT_PREVIEW;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_PrintPreview";
        }
    };

    public final static FunctionProcessor FROZEN = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_FROZEN;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Frozen";
        }
    };

    /**
     * Recorded by PageActor each time a page-mode poly executor is created.
     */
    public final static FunctionProcessor POLY = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_POLY;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Poly";
        }
    };

    public final static FunctionProcessor LAYERREPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_LAYERREPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_LayerReport";
        }
    };

    /**
     * Id 9, separate from LAYERREPORT's 8, so page-mode layer reports are counted apart from plain
     * layer reports.
     */
    public final static FunctionProcessor LAYPAGEREPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_LAYPAGEREPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_PageLayerReport";
        }
    };

    /**
     * Its locale key uses the FR-Designer prefix, while most other constants here use FR-Engine
     * keys.
     */
    public final static FunctionProcessor REPORTCOLUMN = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_REPORTCOLUMN;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Designer_ReportColumns-Columns";
        }
    };

    /**
     * FLASH, PDF_PRINT and APPLET take consecutive ids 11 to 13, one per print method.
     */
    public final static FunctionProcessor FLASH = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_FLASH;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_FlashPrint";
        }
    };
    public final static FunctionProcessor PDF_PRINT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_PDF_PRINT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_PDFPrint";
        }
    };
    public final static FunctionProcessor APPLET = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_APPLET;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_AppletPrint";
        }
    };
    
    public final static FunctionProcessor TREE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_TREE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Tree";
        }
    };
    
    /**
     * SSAS, ESSBASE, HANA and SAP take ids 15 to 18, one per table-data source, each key ending in
     * -TableData.
     */
    public final static FunctionProcessor SSAS = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_SSAS;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_SSAS-TableData";
        }
    };
    
    public final static FunctionProcessor ESSBASE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_ESSBASE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_EssBase-TableData";
        }
    };
    
    public final static FunctionProcessor HANA = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_HANA;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Hana-TableData";
        }
    };
    public final static FunctionProcessor SAP = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_SAP;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_SAP-TableData";
        }
    };
    /**
     * Id 19; its locale key uses the FS-Module prefix instead of FR-Engine.
     */
    public final static FunctionProcessor SCHEDULE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_SCHEDULE;
        }

        @Override
        public String getLocaleKey() {
            return "FS-Module-Simple_Scheduler";
        }
    };

    /**
     * Id 20 is followed by a jump to 23 for DATA_REPORT.
     */
    public final static FunctionProcessor MULTI_PRIVILEGE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_MULTI_PRIVILEGE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Multi-Privilege";
        }
    };

    public final static FunctionProcessor DATA_REPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_DATA_REPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Data-upload";
        }
    };

    /**
     * EXCEL_IMPORT and MULTI_EXCEL_IMPORT use ids 24 and 25 with separate keys, so single and
     * multiple imports are counted apart.
     */
    public final static FunctionProcessor EXCEL_IMPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_EXCEL_IMPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Excel-Import";
        }
    };

    public final static FunctionProcessor MULTI_EXCEL_IMPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_MULTI_EXCEL_IMPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Excel-Multi_Import";
        }
    };

    public final static FunctionProcessor OFFLINE_WRITE = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_OFFLINE_WRITE;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Offline-Write";
        }
    };

    /**
     * Id 27, with the FS-Generic locale key; id 28 is then skipped before EXCEL_EXPORT.
     */
    public final static FunctionProcessor FS = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_FS;
        }

        @Override
        public String getLocaleKey() {
            return "FS-Generic-Simple_Name";
        }
    };
    /**
     * The export constants EXCEL_EXPORT, PDF_EXPORT, CSV_EXPORT, IMAGE_EXPORT and WORD_EXPORT take
     * consecutive ids 29 to 33.
     */
    public final static FunctionProcessor EXCEL_EXPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_EXCEL_EXPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Excel-Export";
        }
    };

    public final static FunctionProcessor PDF_EXPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_PDF_EXPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_PDF-Export";
        }
    };

    public final static FunctionProcessor CSV_EXPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_CSV_EXPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_CSV-Export";
        }
    };

    public final static FunctionProcessor IMAGE_EXPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_IMAGE_EXPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Image-Export";
        }
    };

    /**
     * Id 33 is the highest id in this class, so a new constant needs an id not used above.
     */
    public final static FunctionProcessor WORD_EXPORT = new AbstractFunctionProcessor() {
        @Override
        public int getId() {
            return ID_WORD_EXPORT;
        }

        @Override
        public String getLocaleKey() {
            return "FR-Engine_Word-Export";
        }
    };

}
