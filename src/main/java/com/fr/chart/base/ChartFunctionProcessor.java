/*
 * Declares a fixed catalogue of FunctionProcessor constants, one per chart feature, each an
 * anonymous AbstractFunctionProcessor that overrides getId to return one of the private integer
 * ids and getLocaleKey to return a fixed resource key. The ids are 22 plus the unbroken range 34
 * to 61, and each id is returned by exactly one constant, so no two processors here report the
 * same id. Nothing is computed or stored at run time: the processors hold no fields, and callers
 * just read the public constants and call their two methods in any order.
 */
package com.fr.chart.base;

import com.fr.stable.fun.FunctionProcessor;
import com.fr.stable.fun.impl.AbstractFunctionProcessor;

public class ChartFunctionProcessor {

	/**
	 * The one id outside the 34 to 61 block; it is paired only with CHART_RELATE and its
	 * interactive-chart key.
	 */
	private static final int ID_CHART_RELATE = 22;

	/**
	 * Ids 34 to 50 number the classic chart types one by one; processors reference them by name,
	 * so changing a value here changes what getId reports without touching the processor bodies.
	 */
	private static final int ID_BAR_CHART = 34;
	private static final int ID_LINE_CHART = 35;
	private static final int ID_PIE_CHART = 36;
	private static final int ID_AREA_CHART = 37;
	private static final int ID_XY_SCATTER_CHART = 38;
	private static final int ID_BUBBLE_CHART = 39;
	private static final int ID_RADAR_CHART = 40;
	private static final int ID_STOCK_CHART = 41;
	private static final int ID_METER_CHART = 42;
	private static final int ID_RANGE_CHART = 43;
	private static final int ID_CUSTOM_CHART = 44;
    private static final int ID_GANTT_CHART = 45;
    private static final int ID_DONUT_CHART = 46;
    private static final int ID_MAP_CHART = 47;
    private static final int ID_GIS_MAP_CHART = 48;
    private static final int ID_FUNNEL_CHART = 49;
    private static final int ID_VERTICAL_LINE_CHART = 50;

    /**
     * Ids 51 to 60 cover the Van chart family and 61 the generic chart processor; every value from
     * 34 to 61 is already returned by some processor, so a new type needs 62 or above to stay
     * distinct.
     */
    private static final int ID_PIE_VAN_CHARTS = 51;
    private static final int ID_COLUMN_VAN_CHARTS = 52;
    private static final int ID_BAR_VAN_CHARTS = 53;
    private static final int ID_LINE_VAN_CHARTS = 54;
    private static final int ID_AREA_VAN_CHARTS = 55;
    private static final int ID_XY_SCATTER_VAN_CHART = 56;
    private static final int ID_BUBBLE_VAN_CHART = 57;
    private static final int ID_RADAR_VAN_CHART = 58;
    private static final int ID_METER_VAN_CHART = 59;
    private static final int ID_CUSTOM_VAN_CHART = 60;
    private static final int ID_CHART = 61;

	/**
	 * Reports id 22; unlike the chart-type processors, its locale key carries the FR-Engine prefix
	 * rather than FR-Chart.
	 */
	public static final FunctionProcessor CHART_RELATE = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_CHART_RELATE;
		}

		public String getLocaleKey() {
			return "FR-Engine_Interactive-chart";
		}
	};

    /**
     * Holds the highest id, 61, and a key with the Chart- prefix rather than FR-Chart-; it is
     * declared ahead of the Van processors although its id follows their block.
     */
    public static final FunctionProcessor CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_CHART;
        }

        public String getLocaleKey() {
            return "Chart-Chart_Name";
        }
    };

    /**
     * Each Van processor pairs a *_VAN id with an FR-Chart-*_Van key; column comes before bar
     * here, matching ids 52 then 53.
     */
    public static final FunctionProcessor COLUMN_VAN_CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_COLUMN_VAN_CHARTS;
        }

        public String getLocaleKey() {
            return "FR-Chart-Column_Van";
        }
    };

    public static final FunctionProcessor BAR_VAN_CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_BAR_VAN_CHARTS;
        }

        public String getLocaleKey() {
            return "FR-Chart-Bar_Van";
        }
    };

    public static final FunctionProcessor LINE_VAN_CHARTS = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_LINE_VAN_CHARTS;
        }

        public String getLocaleKey() {
            return "FR-Chart-Line_Van";
        }
    };

    public static final FunctionProcessor AREA_VAN_CHARTS = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_AREA_VAN_CHARTS;
        }

        public String getLocaleKey() {
            return "FR-Chart-Area_Van";
        }
    };

    /**
     * Declaration order has no effect on ids: each processor returns its own named constant, so
     * reordering these fields changes nothing that getId reports.
     */
    public static final FunctionProcessor XY_SCATTER_VAN_CHART = new AbstractFunctionProcessor()  {
        public int getId() {
            return ID_XY_SCATTER_VAN_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-XY_Van";
        }
    };

    public static final FunctionProcessor BUBBLE_VAN_CHART = new AbstractFunctionProcessor()  {
        public int getId() {
            return ID_BUBBLE_VAN_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-Bubble_Van";
        }
    };

    public static final FunctionProcessor RADAR_VAN_CHART = new AbstractFunctionProcessor()  {
        public int getId() {
            return ID_RADAR_VAN_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-Radar_Van";
        }
    };

    public static final FunctionProcessor METER_VAN_CHART = new AbstractFunctionProcessor()  {
        public int getId() {
            return ID_METER_VAN_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-Meter_Van";
        }
    };

    public static final FunctionProcessor CUSTOM_VAN_CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_CUSTOM_VAN_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-Custom_Van";
        }
    };

	/**
	 * Returns the bar id 34 together with the column-type key; id and key are fixed per processor,
	 * so editing only one side makes getId and getLocaleKey refer to different chart types.
	 */
	public static final FunctionProcessor BAR_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_BAR_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Column";
		}
	};

	public static final FunctionProcessor LINE_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_LINE_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Line";
		}
	};

	public static final FunctionProcessor PIE_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_PIE_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Pie";
		}
	};

	public static final FunctionProcessor METER_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_METER_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Meter";
		}
	};

	/**
	 * The combined-chart key uses the ChartF- prefix, unlike the FR-Chart-Type_ keys around it;
	 * every key is returned exactly as written, with no prefix added.
	 */
	public static final FunctionProcessor CUSTOM_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_CUSTOM_CHART;
		}

		public String getLocaleKey() {
			return "ChartF-Comb_Chart";
		}
	};
	
	public static final FunctionProcessor DONUT_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_DONUT_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Donut";
		}
	};
	
	/**
	 * Map and GIS map (47 and 48) also depart from the Type_ pattern: FR-Chart-Map_Map here and
	 * FR-Chart_Gis-Map below, with an underscore directly after Chart.
	 */
	public static final FunctionProcessor MAP_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_MAP_CHART;
		}
		
		public String getLocaleKey() {
			return "FR-Chart-Map_Map";
		}
	};
	
	public static final FunctionProcessor RADAR_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_RADAR_CHART;
		}
		
		public String getLocaleKey() {
			return "FR-Chart-Type_Radar";
		}
	};
	
	public static final FunctionProcessor AREA_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_AREA_CHART;
		}
		
		public String getLocaleKey() {
			return "FR-Chart-Type_Area";
		}
	};

	/**
	 * Bubble uses FR-Chart-Chart_BubbleChart rather than an FR-Chart-Type_ key, so its key cannot
	 * be derived from the chart name.
	 */
	public static final FunctionProcessor BUBBLE_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_BUBBLE_CHART;
		}
		
		public String getLocaleKey() {
			return "FR-Chart-Chart_BubbleChart";
		}
	};
	
	public static final FunctionProcessor GIS_MAP_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_GIS_MAP_CHART;
		}
		
		public String getLocaleKey() {
			return "FR-Chart_Gis-Map";
		}
	};

	public static final FunctionProcessor XY_SCATTER_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_XY_SCATTER_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_XYScatter";
		}

	};

	public static final FunctionProcessor GANTT_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_GANTT_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Gantt";
		}

	};

	public static final FunctionProcessor STOCK_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_STOCK_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Stock";
		}

	};

	public static final FunctionProcessor RANGE_CHART = new AbstractFunctionProcessor() {
		public int getId() {
			return ID_RANGE_CHART;
		}

		public String getLocaleKey() {
			return "FR-Chart-Type_Range";
		}

	};

    /**
     * Takes its key from the line-style group (I- prefix) rather than the chart-type group used by
     * its neighbours.
     */
    public static final FunctionProcessor VERTICAL_LINE_CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_VERTICAL_LINE_CHART;
        }

        public String getLocaleKey() {
            return "I-LineStyle_VerticalLine";
        }

    };

    /**
     * Declared after all the classic types but carries id 51, the first value of the Van block.
     */
    public static final FunctionProcessor PIE_VAN_CHARTS = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_PIE_VAN_CHARTS;
        }

        public String getLocaleKey() {
            return "FR-Chart-Pie_Van";
        }

    };

    /**
     * Funnel, id 49, is declared last; its key follows the FR-Chart-Type_ pattern.
     */
    public static final FunctionProcessor FUNNEL_CHART = new AbstractFunctionProcessor() {
        public int getId() {
            return ID_FUNNEL_CHART;
        }

        public String getLocaleKey() {
            return "FR-Chart-Type_Funnel";
        }

    };


}
