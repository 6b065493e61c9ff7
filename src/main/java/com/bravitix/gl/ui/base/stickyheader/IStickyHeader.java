package com.bravitix.gl.ui.base.stickyheader;

/**
 * 说明：Item 添加 HeaderID 接口
 */

public interface IStickyHeader<T> {
    /**
     * A null header means the adapter shows no header for this item.
     */
    String getHeader();

    /**
     * Items that return the same id share one header.
     */
    int getHeaderId();

    T withHeader(String key);

}
