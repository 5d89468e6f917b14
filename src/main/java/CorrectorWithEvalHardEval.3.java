import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CorrectorWithEvalHardEval {


	
	public static void main(String[] args) {
		
		CorrectorWithEvalHardEval c = new CorrectorWithEvalHardEval(args[0], args[1], args[3], args[4], args[5], args[6]);
		
		//baseline 3-5 grams 
		int tp345 =0;
		int fp345 =0;
		int tn345 =0;
		int fn345 =0;
		
		int errorsTP345 =0;
		int errorsFP345 =0;
		int errorsTN345 =0;
		int errorsFN345 =0;
		
		//baseline 3 grams 
		int tpBaselineo3 =0;
		int fpBaselineo3 =0;
		int tnBaselineo3 =0;
		int fnBaselineo3 =0;
		
		int errorsTPBaselineo3 =0;
		int errorsFPBaselineo3 =0;
		int errorsTNBaselineo3 =0;
		int errorsFNBaselineo3 =0;
		
		//baseline 3-4 grams 
		int tpBaseline34 =0;
		int fpBaseline34 =0;
		int tnBaseline34 =0;
		int fnBaseline34 =0;
		
		int errorsTPBaseline34 =0;
		int errorsFPBaseline34 =0;
		int errorsTNBaseline34 =0;
		int errorsFNBaseline34 =0;
		
		//baseline 4-5 grams 
		int tpBaseline45 =0;
		int fpBaseline45 =0;
		int tnBaseline45 =0;
		int fnBaseline45 =0;
		
		int errorsTPBaseline45 =0;
		int errorsFPBaseline45 =0;
		int errorsTNBaseline45 =0;
		int errorsFNBaseline45 =0;
		
		
		//baseline 4 grams 
		int tpBaselineo4 =0;
		int fpBaselineo4 =0;
		int tnBaselineo4 =0;
		int fnBaselineo4 =0;
		
		int errorsTPBaselineo4 =0;
		int errorsFPBaselineo4 =0;
		int errorsTNBaselineo4 =0;
		int errorsFNBaselineo4 =0;
		
		//baseline 5 grams 
		int tpBaselineo5 =0;
		int fpBaselineo5 =0;
		int tnBaselineo5 =0;
		int fnBaselineo5 =0;
		
		int errorsTPBaselineo5 =0;
		int errorsFPBaselineo5 =0;
		int errorsTNBaselineo5 =0;
		int errorsFNBaselineo5 =0;
		
		//LM corrector
		int tpLM =0;
		int fpLM =0;
		int tnLM =0;
		int fnLM =0;
		
		int errorsTPLM =0;
		int errorsFPLM =0;
		int errorsTNLM =0;
		int errorsFNLM =0;
		
		
		//DP corrector
		int tpDP =0;
		int fpDP =0;
		int tnDP =0;
		int fnDP =0;

		int errorsTPDP =0;
		int errorsFPDP =0;
		int errorsTNDP =0;
		int errorsFNDP =0;
		
		//full corrector
 		int tp =0;
		int fp =0;
		int tn =0;
		int fn =0;

		int errorsTP =0;
		int errorsFP =0;
		int errorsTN =0;
		int errorsFN =0;
		
		int total = 0;
		
		try {
			// records of three lines: sentence, solutions as [index:word,...], a skipped line
			BufferedReader br = new BufferedReader(new FileReader(args[2]));
			int cont = 0;
			String line = "";
			while(br.ready()) {
				if(cont == 0) {
					line = br.readLine();
					total ++;
					cont ++;
				}
				else if(cont == 1) {
					String solutions = br.readLine();
					HashMap<Integer, String> sols = new HashMap<Integer, String>();
					solutions = solutions.replaceAll("\\[", "");
					solutions = solutions.replaceAll("\\]", "");
					String splitSol[] = solutions.split(",");
					for(int i = 0;i< splitSol.length;i++) {
						String w = splitSol[i];
						String index = w.split(":")[0];
						String word = w.split(":")[1];
						sols.put(Integer.parseInt(index), word);
					}
					
					System.out.println("***************************************");
					System.out.println(line);
					
					HashMap<Integer,ArrayList<String>> output1  = c.runCorrectorBaseline(line);
					
					//suggestions
					Iterator<Integer> it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output1.get(wi) != null) {
							if(output1.get(wi).contains(sugg)) {
								tp345++;
							}else {
								fp345++;
							}
						}else {
							fn345++;
						}
						
					}
					
					String[] tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output1.containsKey(i)) {
							tn345++;
							errorsTN345++;
						}else if(!sols.containsKey(i) && output1.containsKey(i)) {
							errorsFP345++;
						}
						else if(sols.containsKey(i) && output1.containsKey(i)) {
							errorsTP345++;
						}
						else if(sols.containsKey(i) && !output1.containsKey(i)) {
							errorsFN345++;
						}
					}
					
					
					//baseline 3 grams
					HashMap<Integer,ArrayList<String>> output5  = c.runCorrectorBaseline3grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output5.get(wi) != null) {
							if(output5.get(wi).contains(sugg)) {
								tpBaselineo3++;
							}else {
								fpBaselineo3++;
							}
						}else {
							fnBaselineo3++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output5.containsKey(i)) {
							tnBaselineo3++;
							errorsTNBaselineo3++;
						}else if(!sols.containsKey(i) && output5.containsKey(i)) {
							errorsFPBaselineo3+= output5.size();
						}
						else if(sols.containsKey(i) && output5.containsKey(i)) {
							errorsTPBaselineo3++;
							if(sols.size() < output5.size()) {
								errorsFPBaselineo3+= output5.size()-1;
							}
						}
						else if(sols.containsKey(i) && !output5.containsKey(i)) {
							errorsFNBaselineo3++;
						}
					}
					
					
					//baseline 3-4 grams
					HashMap<Integer,ArrayList<String>> output6  = c.runCorrectorBaseline4and3grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output6.get(wi) != null) {
							if(output6.get(wi).contains(sugg)) {
								tpBaseline34++;
							}else {
								fpBaseline34++;
							}
						}else {
							fnBaseline34++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output6.containsKey(i)) {
							tnBaseline34++;
							errorsTNBaseline34++;
						}else if(!sols.containsKey(i) && output6.containsKey(i)) {
							errorsFPBaseline34+= output6.size();
						}
						else if(sols.containsKey(i) && output6.containsKey(i)) {
							errorsTPBaseline34++;
							if(sols.size() < output6.size()) {
								errorsFPBaseline34+= output6.size()-1;
							}
						}
						else if(sols.containsKey(i) && !output6.containsKey(i)) {
							errorsFNBaseline34++;
						}
					}
					
					
					//baseline 4-5 grams
					HashMap<Integer,ArrayList<String>> output9  = c.runCorrectorBaseline4and5grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output9.get(wi) != null) {
							if(output9.get(wi).contains(sugg)) {
								tpBaseline45++;
							}else {
								fpBaseline45++;
							}
						}else {
							fnBaseline45++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output9.containsKey(i)) {
							tnBaseline45++;
							errorsTNBaseline45++;
						}else if(!sols.containsKey(i) && output9.containsKey(i)) {
							errorsFPBaseline45+= 1;
						}
						else if(sols.containsKey(i) && output9.containsKey(i)) {
							errorsTPBaseline45++;
							
						}
						else if(sols.containsKey(i) && !output9.containsKey(i)) {
							errorsFNBaseline45++;
						}
					}
					
					
					//baseline 4 grams
					HashMap<Integer,ArrayList<String>> output7  = c.runCorrectorBaseline4grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output7.get(wi) != null) {
							if(output7.get(wi).contains(sugg)) {
								tpBaselineo4++;
							}else {
								fpBaselineo4++;
							}
						}else {
							fnBaselineo4++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output7.containsKey(i)) {
							tnBaselineo4++;
							errorsTNBaselineo4++;
						}else if(!sols.containsKey(i) && output7.containsKey(i)) {
							errorsFPBaselineo4+= output7.size();
						}
						else if(sols.containsKey(i) && output7.containsKey(i)) {
							errorsTPBaselineo4++;
							if(sols.size() < output7.size()) {
								errorsFPBaselineo4+= output7.size()-1;
							}
						}
						else if(sols.containsKey(i) && !output7.containsKey(i)) {
							errorsFNBaselineo4++;
						}
					}
					
					
					//baseline 5 grams
					HashMap<Integer,ArrayList<String>> output8  = c.runCorrectorBaseline5grams(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output8.get(wi) != null) {
							if(output8.get(wi).contains(sugg)) {
								tpBaselineo5++;
							}else {
								fpBaselineo5++;
							}
						}else {
							fnBaselineo5++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output8.containsKey(i)) {
							tnBaselineo5++;
							errorsTNBaselineo5++;
						}else if(!sols.containsKey(i) && output8.containsKey(i)) {
							errorsFPBaselineo5+= 1;
						}
						else if(sols.containsKey(i) && output8.containsKey(i)) {
							errorsTPBaselineo5++;
							
						}
						else if(sols.containsKey(i) && !output8.containsKey(i)) {
							errorsFNBaselineo5++;
						}
					}
					
					
					//LM corrector
					HashMap<Integer,ArrayList<String>> output2  = c.runCorrectorLM(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output2.get(wi) != null) {
							if(output2.get(wi).contains(sugg)) {
								tpLM++;
							}else {
								fpLM++;
							}
						}else {
							fnLM++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output2.containsKey(i)) {
							tnLM++;
							errorsTNLM++;
						}else if(!sols.containsKey(i) && output2.containsKey(i)) {
							errorsFPLM+= output2.size();
						}
						else if(sols.containsKey(i) && output2.containsKey(i)) {
							errorsTPLM++;
							if(sols.size() < output2.size()) {
								errorsFPLM+= output2.size()-1;
							}
						}
						else if(sols.containsKey(i) && !output2.containsKey(i)) {
							errorsFNLM++;
						}
					}
					
					
					//DP corrector
					HashMap<Integer,ArrayList<String>> output4  = c.runCorrectorDP(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output4.get(wi) != null) {
							if(output4.get(wi).contains(sugg)) {
								tpDP++;
							}else {
								fpDP++;
							}
						}else {
							fnDP++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output4.containsKey(i)) {
							tnDP++;
							errorsTNDP++;
						}else if(!sols.containsKey(i) && output4.containsKey(i)) {
							errorsFPDP+=1;
						}
						else if(sols.containsKey(i) && output4.containsKey(i)) {
							errorsTPDP++;
							
						}
						else if(sols.containsKey(i) && !output4.containsKey(i)) {
							errorsFNDP++;
						}
					}
					
					//full corrector
					HashMap<Integer,ArrayList<String>> output3  = c.runCorrector(line);
					
					//suggestions
					it = sols.keySet().iterator();
					while(it.hasNext()) {
						Integer wi = it.next();
						String sugg = sols.get(wi);
						if(output3.get(wi) != null) {
							if(output3.get(wi).contains(sugg)) {
								tp++;
							}else {
								fp++;
							}
						}else {
							fn++;
						}
						
					}
					
					tokens = line.split(" ");
					for(int i = 0;i<tokens.length;i++) {
						if(!sols.containsKey(i) && !output3.containsKey(i)) {
							tn++;
							errorsTN++;
						}else if(!sols.containsKey(i) && output3.containsKey(i)) {
							errorsFP++;
						}
						else if(sols.containsKey(i) && output3.containsKey(i)) {
							errorsTP++;
							
						}
						else if(sols.containsKey(i) && !output3.containsKey(i)) {
							errorsFN++;
						}
						
					}
					
					cont++;
				}
				else if(cont == 2) {
					br.readLine();
					cont = 0;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		System.out.println("Number of sentences:"+total);

		System.out.println("------------------------------------------------------------------------------------------");
		System.out.println("Suggestion.tpbaseline3:"+tpBaselineo3);
		System.out.println("Suggestion.fpbaseline3:"+fpBaselineo3);
		System.out.println("Suggesion.tnbaseline3:"+tnBaselineo3);
		System.out.println("Suggestion.fnbaseline3:"+fnBaselineo3);
		double F1B3 = (double)(2*tpBaselineo3)/(double)(2*tpBaselineo3+fpBaselineo3+fnBaselineo3)*100;
		System.out.println("Suggestion.F1Baseline3:"+F1B3);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3:"+errorsTPBaselineo3);
		System.out.println("ErrorDetection.fpbaseline3:"+errorsFPBaselineo3);
		System.out.println("ErrorDetection.tnbaseline3:"+errorsTNBaselineo3);
		System.out.println("ErrorDetection.fnbaseline3:"+errorsFNBaselineo3);
		double errorsF1B3 = (double)(2*errorsTPBaselineo3)/(double)(2*errorsTPBaselineo3+errorsFPBaselineo3+errorsFNBaselineo3)*100;
		System.out.println("ErrorDetection.F1Baseline3:"+errorsF1B3);
		
		System.out.println("------------------------------------------------------------------------------------------");
		System.out.println("Suggestion.tpbaselineo4:"+tpBaselineo4);
		System.out.println("Suggestion.fpbaselineo4:"+fpBaselineo4);
		System.out.println("Suggesion.tnbaselineo4:"+tnBaselineo4);
		System.out.println("Suggestion.fnbaselineo4:"+fnBaselineo4);
		double F1Bo4 = (double)(2*tpBaselineo4)/(double)(2*tpBaselineo4+fpBaselineo4+fnBaselineo4)*100;
		System.out.println("Suggestion.F1Baselineo4:"+F1Bo4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaselineo4:"+errorsTPBaselineo4);
		System.out.println("ErrorDetection.fpbaselineo4:"+errorsFPBaselineo4);
		System.out.println("ErrorDetection.tnbaselineo4:"+errorsTNBaselineo4);
		System.out.println("ErrorDetection.fnbaselineo4:"+errorsFNBaselineo4);
		double errorsF1Bo4 = (double)(2*errorsTPBaselineo4)/(double)(2*errorsTPBaselineo4+errorsFPBaselineo4+errorsFNBaselineo4)*100;
		System.out.println("ErrorDetection.F1Baselineo4:"+errorsF1Bo4);
		
		System.out.println("Suggestion.tpbaseline3-4:"+tpBaseline34);
		System.out.println("Suggestion.fpbaseline3-4:"+fpBaseline34);
		System.out.println("Suggesion.tnbaseline3-4:"+tnBaseline34);
		System.out.println("Suggestion.fnbaseline3-4:"+fnBaseline34);
		double F1B4 = (double)(2*tpBaseline34)/(double)(2*tpBaseline34+fpBaseline34+fnBaseline34)*100;
		System.out.println("Suggestion.F1Baseline3-4:"+F1B4);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpbaseline3-4:"+errorsTPBaseline34);
		System.out.println("ErrorDetection.fpbaseline3-4:"+errorsFPBaseline34);
		System.out.println("ErrorDetection.tnbaseline3-4:"+errorsTNBaseline34);
		System.out.println("ErrorDetection.fnbaseline3-4:"+errorsFNBaseline34);
		double errorsF1B4 = (double)(2*errorsTPBaseline34)/(double)(2*errorsTPBaseline34+errorsFPBaseline34+errorsFNBaseline34)*100;
		System.out.println("ErrorDetection.F1Baseline3-4:"+errorsF1B4);
		System.out.println("------------------------------------------------------------------------------------------");
		
		
		System.out.println("Suggestion.tpLM:"+tpLM);
		System.out.println("Suggestion.fpLM:"+fpLM);
		System.out.println("Suggestion.tnLM:"+tnLM);
		System.out.println("Suggestion.fnLM:"+fnLM);
		double F1LM = (double)(2*tpLM)/(double)(2*tpLM+fpLM+fnLM)*100;
		System.out.println("Suggestion.F1LM:"+F1LM);
		System.out.println("*******");
		System.out.println("ErrorDetection.tpLM:"+errorsTPLM);
		System.out.println("ErrorDetection.fpLM:"+errorsFPLM);
		System.out.println("ErrorDetection.tnLM:"+errorsTNLM);
		System.out.println("ErrorDetection.fnLM:"+errorsFNLM);
		double errorsF1LM = (double)(2*errorsTPLM)/(double)(2*errorsTPLM+errorsFPLM+errorsFNLM)*100;
		System.out.println("Suggestion.ErrorDetection.F1LM:"+errorsF1LM);
		System.out.println("------------------------------------------------------------------------------------------");
		
	}

}
