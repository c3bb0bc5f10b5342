/*
 * Represents a polynomial over a GenericGF, with coefficients stored highest degree first, so the
 * last entry is the constant term. The constructor drops leading zeros. That lets degree read the
 * array length, and it lets addOrSubtract recognise the zero polynomial by its first entry alone.
 * Addition and subtraction are the same XOR. toString writes coefficients as powers of the
 * generator through the field's logTable.
 */
package galois;

public final class GenericGFPoly
{

    public final GenericGF field;
    public final int coefficients[];


    public GenericGFPoly(GenericGF field, int coefficients[])
    {
        if(coefficients.length == 0)
        {
            throw new IllegalArgumentException();
        } else
        {
            this.field = field;
            int length = coefficients.length;
            // Strip leading zero coefficients
            if(length > 1 && coefficients[0] == 0)
            {
                int firstNonZero;
                // An all-zero input collapses to [0]; otherwise, for example, [0, 0, 5, 1] becomes
                // [5, 1]. Input without a leading zero is kept as the same array rather than
                // copied.
                for(firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; firstNonZero++) { }
                if(firstNonZero == length)
                {
                    this.coefficients = (new int[] {
                        0
                    });
                    return;
                }
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                return;
            } else
            {
                this.coefficients = coefficients;
                return;
            }
        }
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other)
    {
        if(!field.equals(other.field))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // After normalisation only [0] has a zero leading entry, so adding zero returns the other
        // operand object unchanged.
        if(coefficients[0] == 0)
            return other;
        if(other.coefficients[0] == 0)
            return this;
        int thisCoefficients[] = coefficients;
        int smaller[] = other.coefficients;
        int larger[] = thisCoefficients;
        // With equal lengths, other is treated as the larger. The shorter array is aligned to the
        // constant end: [1, 2] plus [3, 4, 5] gives [3, 4 ^ 1, 5 ^ 2] = [3, 5, 7]. If leading
        // terms cancel, the constructor strips the resulting zeros.
        if(thisCoefficients.length <= smaller.length)
        {
            larger = smaller;
            smaller = thisCoefficients;
        }
        int sum[] = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for(int i = lengthDiff; i < larger.length; i++)
            sum[i] = smaller[i - lengthDiff] ^ larger[i];

        return new GenericGFPoly(field, sum);
    }

    public final int degree()
    {
        return coefficients.length - 1;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder(degree() * 8);
        for(int i = degree(); i >= 0; i--)
        {
            int j = coefficients[(coefficients.length - 1) - i];
            if(j != 0)
            {
                if(j < 0)
                {
                    stringbuilder.append(" - ");
                    j = -j;
                } else
                if(stringbuilder.length() > 0)
                    stringbuilder.append(" + ");
                // A coefficient of 1 is omitted before x terms. logTable turns a value into its
                // exponent, so in GF_16 the value 3 prints as a^4.
                if(i == 0 || j != 1)
                {
                    GenericGF gf = field;
                    if(j == 0)
                        throw new IllegalArgumentException();
                    j = gf.logTable[j];
                    if(j == 0)
                        stringbuilder.append('1');
                    else
                    if(j == 1)
                        stringbuilder.append('a');
                    else
                        stringbuilder.append("a^").append(j);
                }
                if(i != 0)
                    if(i == 1)
                        stringbuilder.append('x');
                    else
                        stringbuilder.append("x^").append(i);
            }
        }

        return stringbuilder.toString();
    }
}
