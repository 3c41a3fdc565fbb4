/*
 * Tracks page navigation over a record count. setQuantityRecords derives the number of pages from
 * PAGE_SIZE. The go* methods move currentPage within 1..quantityPages and report whether they
 * moved, and updateButtonsPagination recomputes the four button flags after every change.
 * PAGE_SIZE is parsed from the pagination.pagesize property when the class loads, so the
 * properties must already be loaded.
 */
package br.com.jalravex.db.core;

import br.com.jalravex.db.util.Util;

public class Pagination {

	public Pagination() {
		updateButtonsPagination();
	}
	 
	public boolean isStateButtonFirst() {
		return stateButtonFirst;
	}

	public boolean isStateButtonLast() {
		return stateButtonLast;
	}

	public boolean isStateButtonNext() {
		return stateButtonNext;
	}

	public boolean isStateButtonPrevious() {
		return stateButtonPrevious;
	}

	private boolean stateButtonFirst;
	private boolean stateButtonLast;
	private boolean stateButtonNext;
	private boolean stateButtonPrevious;
	private int quantityPages;
	private int quantityRecords;
	/**
	 * Starts at 1 and is not reset when the record count changes.
	 */
	private int currentPage = 1;
	public static final int PAGE_SIZE = Integer.parseInt(Util.getInstance().getGlobalProperties().getProperty("pagination.pagesize"));
	
	public int getCurrentPage() {
		return currentPage;
	}

	public int getQuantityPages() {
		return quantityPages;
	}
	
	public int getQuantityRecords() {
		return quantityRecords;
	}

	public void setQuantityRecords(int quantityRecords) {
		this.quantityRecords = quantityRecords;
		calculatesPages();
		updateButtonsPagination();
	}

	private void calculatesPages()
	{
		// Ceiling division: 25 records with a page size of 10 give 2 full pages plus a remainder
		// of 5, so 3 pages.
		quantityPages = quantityRecords / PAGE_SIZE;
		
		int resto = quantityRecords % PAGE_SIZE;

		if (resto >= 1)
		{
			quantityPages = quantityPages + 1;
		}
	}
	
	public boolean goPreviousPage()
	{
		if (getCurrentPage() - 1 > 0)
		{
			currentPage = currentPage - 1;
			updateButtonsPagination();
			return true;
		}
		
		return false;
	}
	
	public boolean goFirstPage()
	{

		if (quantityPages > 0)
		{
			currentPage = 1;
			updateButtonsPagination();
			return true;
		}
		
		return false;
	}
	
	public boolean goNextPage()
	{
		if (currentPage + 1 <= quantityPages)
		{
			currentPage = currentPage + 1;
			updateButtonsPagination();
			return true;
		}
		
		return false;
	}
	
	public boolean goLastPage()
	{
		if (quantityPages > 0)
		{
			currentPage = quantityPages;
			updateButtonsPagination();
			return true;
		}
		
		return false;
	}
	
	public boolean goSelectedPage(int pagina)
	{
		if (pagina <= 0)
		{
			return false;
		}
		
		// Accepts only pages in 1..quantityPages; with no pages every request returns false.
		if (quantityPages > 0 && pagina > 0 && pagina <= quantityPages)
		{
			currentPage = pagina;
			updateButtonsPagination();
			return true;
		}
		
		return false;
	}

	private void updateButtonsPagination()
	{
		// With no records all four buttons are off, even though currentPage stays 1.
		if (quantityRecords == 0)
		{
			stateButtonFirst = false;
			stateButtonPrevious = false;
			stateButtonLast = false;
			stateButtonNext = false;
		}
		else
		{
			stateButtonFirst = true;
			stateButtonPrevious = true;
			stateButtonLast = true;
			stateButtonNext = true;
			
			if (getCurrentPage() == 1)
			{
				stateButtonFirst = false;
				stateButtonPrevious = false;
			}
			
			// When there is a single page, both checks match, so all four buttons end up off.
			if (getCurrentPage() == quantityPages)
			{
				stateButtonLast = false;
				stateButtonNext = false;
			}
		}
	}
}
