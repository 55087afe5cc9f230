package CyleLin.PLCSearchEngine;

import java.util.ArrayList;

/**
 * This class is to find differential percentage of input Khmer Source word and
 * Target word.
 * 
 */

public class EditDistance {
	private KhmrCharSpliter objKhmrCharSpliter;
	private KhmrCharComparer objKhmrCharComparer;

	/**
	 * Initialize of some needed objects.
	 */
	public EditDistance() throws Exception {
		super();
		try {
			objKhmrCharComparer = new KhmrCharComparer();
			objKhmrCharSpliter = new KhmrCharSpliter();
		} catch (Exception ex) {
			throw new Exception(
					this.toString() + " -error- Public Sub New()" + '\n' + "-------------------------" + '\n' + ex.getMessage());
		}
	}

	/**
	 * Find differential between word 1st as source and 2nd as target.
	 * 
	 * @param ErrorWord
	 * @param RealWord
	 * @param Threshold
	 * @return
	 * @throws Exception
	 */
	public float FindDifferentialPercent(String ErrorWord, String RealWord, float Threshold) throws Exception {
		int m = 0;
		try {
			/* d is a table with n + 1 rows and m + 1 columns */
			int n, i, j;
			float cost;
			float[][] d;
			String s_i = "";
			String t_j = "";
			n = ErrorWord.length();
			m = RealWord.length();
			// Empty-word results are a raw length, not a ratio like the other returns.
			if (n == 0) {
				return m;
			}
			if (m == 0) {
				return n;
			}
			ArrayList SArray = objKhmrCharSpliter.Split(ErrorWord);
			ArrayList TArray = objKhmrCharSpliter.Split(RealWord);
			// From here n and m count split units, not chars, so both the table size and the
			// divisor use unit counts.
			n = SArray.size();
			m = TArray.size();
			d = new float[n + 1][m + 1];

			/* Step 2 */
			for (i = 0; i <= n; i++) {
				d[i][0] = i;
			}
			for (j = 0; j <= m; j++) {
				d[0][j] = j;
			}
			for (i = 1; i <= n; i++) {
				/* Step 3 */
				s_i = String.valueOf(SArray.get(i - 1));
				for (j = 1; j <= m; j++) {
					/* Step 4 */
					t_j = String.valueOf(TArray.get(j - 1));
					/* Step 5 */
					cost = objKhmrCharComparer.FindDifferential(s_i, t_j);
					/* Step 6 */
					d[i][j] = Minimum(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + cost);

					// Only cells with i == j are checked, which lets the method stop before
					// filling the whole table.
					if (Math.abs(i - j) == 0) {
						// Cut off once the differential percentage on the diagonal reaches the threshold
						if ((d[i][j] / n) >= Threshold) {
							return (d[i][j] / n);
						}
					}

				}

			}
			/* Step 7 */
			return d[n][m] / n;
		} catch (Exception ex) {
			throw new Exception(this.toString() + " -error- Public Function FindDifferentialPercent(String ,String) Single" + '\n'
					+ "-------------------------" + '\n' + ex.getMessage());
		}

	}

	/**
	 * Minimize of three number
	 * 
	 * @param first
	 * @param second
	 * @param third
	 * @return
	 * @throws Exception
	 */
	private float Minimum(float first, float second, float third) throws Exception {
		try {
			float mi = 0;

			mi = first;

			// Strict comparisons keep the earlier argument on ties; the value is the same either
			// way.
			if (second < mi) {
				mi = second;
			}
			if (third < mi) {
				mi = third;
			}

			return mi;

		} catch (Exception ex) {
			throw new Exception(this.toString() + " -error- Private Function Minimum(Single,Float,Single) Single"
					+ '\n' + "-------------------------" + '\n' + ex.getMessage());
		}
	}

	public KhmrCharSpliter getKhmrCharSpliter() {
		return objKhmrCharSpliter;
	}

	/**
	 * Replacing the splitter changes the units that every later comparison is measured in.
	 */
	public void setKhmrCharSpliter(KhmrCharSpliter Value) {
		objKhmrCharSpliter = Value;
	}

	public KhmrCharComparer getKhmrCharComparer() {
		return objKhmrCharComparer;
	}

	public void setKhmrCharComparer(KhmrCharComparer Value) {
		objKhmrCharComparer = Value;
	}

}
