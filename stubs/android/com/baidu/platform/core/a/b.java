package com.baidu.platform.core.a;

import com.baidu.platform.base.SearchParser;

/** Stand-in for the Baidu map SDK's district result parser (com.baidu.platform.core.a.b). */
class b extends SearchParser {
    /** Readies the parser for d's second search (by city name); this stand-in's parser keeps no state of its own. */
    void b() {
    }
}
