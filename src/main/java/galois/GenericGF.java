/*
 * Builds arithmetic tables for a finite field of size 2^n and multiplies its elements. The
 * constructor fills expTable with successive doublings reduced by the primitive bit pattern, then
 * inverts it into logTable. multiply adds the two logarithms modulo size - 1 and looks the sum up
 * in expTable. The static instances are created once when the class loads and are shared;
 * GenericGFPoly reads logTable when printing coefficients.
 */
package galois;

import Z.c_2;

public final class GenericGF
{
    public static final GenericGF GF_4096 = new GenericGF(4201, 4096, 1);
    public static final GenericGF GF_1024 = new GenericGF(1033, 1024, 1);
    public static final GenericGF GF_64 = new GenericGF(67, 64, 1);
    public static final GenericGF GF_16 = new GenericGF(19, 16, 1);
    public static final GenericGF GF_256_285 = new GenericGF(285, 256, 0);
    public static final GenericGF GF_256_301 = new GenericGF(301, 256, 1);
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;

    public GenericGF(int primitive, int size, int generatorBase)
    {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Build the exponent and logarithm tables of the field
        int value = 1;
        // Doubling is a left shift; once value reaches size, the primitive pattern is XORed in and
        // the result is masked to size - 1. For GF_16 (primitive 19) the sequence runs 1, 2, 4, 8,
        // then 16 ^ 19 = 3.
        for(int i = 0; i < size; i++)
        {
            expTable[i] = value;
            value <<= 1;
            if(value >= size)
                value = (value ^ primitive) & size - 1;
        }

        for(int i = 0; i < size - 1; i++)
            logTable[expTable[i]] = i;
        zero = new GenericGFPoly(this, new int[] {
            0
        });
    }

    public final int multiply(int i, int j)
    {
        if(i == 0 || j == 0)
        {
            return 0;
        } else
        {
            int logI = logTable[i];
            int logJ = logTable[j];
            return expTable[(logI + logJ) % (size - 1)];
        }
    }

    @Override
    public final String toString()
    {
        return c_2.r((new StringBuilder("GF(0x")).append(Integer.toHexString(primitive)).append(','), size, ')');
    }

}
