package cn.com.lorviria.imovie.model;

import java.util.ArrayList;
import java.util.List;

public final class ListResult extends PagedResult {
    private String message;
    
    private String label;
    
    private int total;
    
    private int pageSize;
    
    private String title;
    
    private String summary;
    
    private String remark;
    
    /**
     * Starts as an empty list, so getItems is non-null until setItems passes null.
     */
    private List items = new ArrayList();

    
	
	/**
	 * @return the items
	 */
	public final List getItems() {
		return items;
	}

	/**
	 * @param message the message to set
	 */
	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param label the label to set
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	/**
	 * @param total the total to set
	 */
	public final void setTotal(int total) {
		this.total = total;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @param title the title to set
	 */
	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the label
	 */
	public final String getLabel() {
		return label;
	}

	/**
	 * @return the title
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * @param summary the summary to set
	 */
	public final void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return the summary
	 */
	public final String getSummary() {
		return summary;
	}

	/**
	 * @param remark the remark to set
	 */
	public final void setRemark(String remark) {
		this.remark = remark;
	}

	
	
	/**
	 * @param items the items to set
	 */
	public final void setItems(List items) {
		// Stores the caller's list reference without copying; later changes to that list show
		// through getItems.
		this.items = items;
	}

	@Override
	public final int getId() {
		// Returns total, so code reading the id through the base type gets the total count.
		return total;
	}

  
}
