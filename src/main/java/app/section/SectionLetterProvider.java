package app.section;

/**
 * An adapter whose rows fall into letter sections: gives the section letter at a section index.
 */
public interface SectionLetterProvider {
    Character getSectionLetter(int index);
}
