// Stand-in for the Vungle SDK's ad config, which MainActivity passes as null.
package com.vungle.publisher;

public class AdConfig {
}
