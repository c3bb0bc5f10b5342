package app.shopping;

import com.velvalix.app.model.MegaDeal;

import java.util.Set;

import x6.a_2;

/**
 * Declares no members; only its type argument sets it apart.
 */
public final class MegaDealSetType extends a_2<Set<? extends MegaDeal>> {
}
