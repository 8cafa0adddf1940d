@NullMarked
package net.garbenia.type;

import org.jspecify.annotations.NullMarked;
