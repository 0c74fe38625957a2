/*
 * Solves a square linear system in place by Gaussian elimination with partial pivoting, followed
 * by back substitution. Callers fill matrix and constants after construction, then call solve and
 * read the solution from constants. After a successful solve the matrix holds the identity.
 */
package com.aspose.slides.internal.bmp;

import com.aspose.slides.internal.exceptions.SingularMatrixException;

import java.security.InvalidParameterException;

public final class LinearSolver
{
    public double[][] matrix;
    public double[] constants;

    //System.Void LinearSolver::.ctor(int)
    public LinearSolver(int number)
    {
        // Zero is accepted and gives an empty system that solve leaves untouched; only negative
        // sizes are rejected.
        if (number < 0)
        {
            throw new InvalidParameterException("number must be greater than zero");
        }

        matrix = new double[number][];
        for (int i = 0; i < number; i++)
        {
            matrix[i] = new double[number];
        }
        constants = new double[number];
    }

    //System.Void LinearSolver::solve()
    public void solve() throws SingularMatrixException
    {
        int count = matrix.length;

        for (int x = 0; x < count; x++)
        {
            int ixPivot = x;
            // Partial pivoting picks the row at or below x with the largest absolute value in
            // column x, which limits rounding error.
            double pivotLast = Math.abs(matrix[x][x]);

            for (int i = x + 1; i < count; i++)
            {
                if (Math.abs(matrix[i][x]) > pivotLast)
                {
                    pivotLast = Math.abs(matrix[i][x]);
                    ixPivot = i;
                }
            }

            // Any best pivot below 1e-6 in magnitude counts as singular, so nearly dependent
            // systems fail too, leaving matrix and constants partly eliminated.
            if (pivotLast < 1e-6)
            {
                throw new SingularMatrixException();
            }

            swapRows(x, ixPivot);

            // Normalizes the pivot row so its diagonal becomes 1. The diagonal is overwritten last
            // because the divisions before it still need its old value.
            for (int i = x + 1; i < count; i++)
            {
                matrix[x][i] /= matrix[x][x];
            }
            constants[x] /= matrix[x][x];
            matrix[x][x] = 1;

            // Subtracts factor times the pivot row from each lower row, which clears column x
            // below the diagonal. Example: pivot row (1, 0.5 | 2) and row (4, 3 | 11) give factor
            // 4 and leave (0, 1 | 3).
            for (int i = x + 1; i < count; i++)
            {
                double factor = matrix[i][x];

                for (int j = x; j < count; j++)
                {
                    matrix[i][j] -= matrix[x][j] * factor;
                }

                constants[i] -= constants[x] * factor;
            }
        }

        // Back substitution. Each constants[x] is already final when it is reached, so it is
        // removed from every row above, and constants ends up holding the solution.
        for (int x = count - 1; x >= 0; x--)
        {
            for (int i = x - 1; i >= 0; i--)
            {
                constants[i] -= constants[x] * matrix[i][x];
                matrix[i][x] = 0;
            }
        }
    }

    void swapRows(int ix1, int ix2)
    {
        double[] t = matrix[ix1];
        double vectort = constants[ix1];

        matrix[ix1] = matrix[ix2];
        constants[ix1] = constants[ix2];
        matrix[ix2] = t;
        constants[ix2] = vectort;
    }
}
